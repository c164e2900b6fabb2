/*
 * Wraps fixed sequences of Compose composer calls so that composable code can do several steps in
 * one call: open and close groups, read remembered values and locals, build Row, Column and Box
 * measure policies, and set layout-node properties. It also has plain string-building helpers. The
 * enter methods and the measure-policy methods each leave one or two replaceable groups open. The
 * exit methods close a fixed stack of groups around one node, so callers must pair them in the
 * nesting order the composer expects. Several methods return isTraceInProgress() so the caller can
 * tell whether a trace is active.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlin.collections.IntIterator
import kotlin.jvm.internal.Intrinsics

/** Small shared helpers for composer group bookkeeping and string building. */
object ComposePackageTraceMapping {
    /**
     * Throws through Intrinsics if segment is null, reporting parentScope as the parameter name.
     * It then opens a replaceable group keyed by sourceMarker, which a later exit call must close.
     */
    fun enterNamedTransition(segment: Transition.Segment<*>?, parentScope: String, composer: Composer, sourceMarker: Int): Boolean {
        Intrinsics.checkNotNullParameter(segment, parentScope)
        composer.startReplaceableGroup(sourceMarker)
        return isTraceInProgress()
    }

    /**
     * Closes three replaceable groups, then the current node, then two more groups. The caller
     * must have opened exactly this nesting, or the composer's start and end calls stop matching.
     */
    fun exitNamedTransition(composer: Composer): Boolean {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }

    /**
     * Does the same null check and group opening as enterNamedTransition, but for a Modifier
     * instead of a transition segment.
     */
    fun enterNamedModifier(modifier: Modifier?, parentScope: String, composer: Composer, sourceMarker: Int): Boolean {
        Intrinsics.checkNotNullParameter(modifier, parentScope)
        composer.startReplaceableGroup(sourceMarker)
        return isTraceInProgress()
    }

    /**
     * Works like exitNamedTransition but closes only two groups before the node, so it pairs with
     * a nesting one group shallower.
     */
    fun exitNamedModifier(composer: Composer): Boolean {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }

    /**
     * Scales the distance of current from startValue, then adds targetValue. For example, current
     * 10, startValue 4, fraction 0.5 and targetValue 1 give 6 times 0.5 plus 1, which is 4.
     */
    fun interpolate(current: Float, startValue: Float, fraction: Float, targetValue: Float): Float {
        return (current - startValue) * fraction + targetValue
    }

    /**
     * Uses plain Int addition, so overflow wraps: Int.MAX_VALUE plus 1, 0 and 0 gives
     * Int.MIN_VALUE.
     */
    fun sumFourIntegers(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }

    /**
     * Writes the wrapper into the slot the composer last read and returns that same instance, so
     * the composer keeps it across recompositions.
     */
    fun rememberCoroutineScope(coroutineScope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val scopeInstance = CompositionScopedCoroutineScopeCanceller(coroutineScope)
        composer.updateRememberedValue(scopeInstance)
        return scopeInstance
    }

    /**
     * Pushes the measure policy, density, layout direction and view configuration onto the node
     * being emitted. Updater.set runs each setter only when the node is new or the value differs
     * from the stored one.
     */
    fun applyLayoutComposeNodes(composeNodeCompanion: ComposeUiNode.Companion, composerMeasurePolicy: Composer, measurePolicy: MeasurePolicy, composerDensity: Composer, density: Density, composerLayoutDirection: Composer, layoutDirection: LayoutDirection, composerViewConfiguration: Composer, viewConfiguration: ViewConfiguration, composerUseNode: Composer, composerUseNodeForInvocation: Composer): SkippableUpdater<ComposeUiNode> {
        Updater<ComposeUiNode>(composerMeasurePolicy).set(measurePolicy, composeNodeCompanion.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerDensity).set(density, composeNodeCompanion.SetDensity)
        Updater<ComposeUiNode>(composerLayoutDirection).set(layoutDirection, composeNodeCompanion.SetLayoutDirection)
        Updater<ComposeUiNode>(composerViewConfiguration).set(viewConfiguration, composeNodeCompanion.SetViewConfiguration)
        // Enables reuse through composerUseNode, then returns a SkippableUpdater that wraps
        // composerUseNodeForInvocation.
        composerUseNode.enableReusing()
        return SkippableUpdater<ComposeUiNode>(composerUseNodeForInvocation)
    }

    /**
     * The vertical alignment is always Alignment.Top. The group keyed by verticalAlignmentMarker
     * opens only after the policy is built and stays open for the caller to close.
     */
    fun rowMeasurePolicy(modifierCompanion: Alignment.Companion, horizontalArrangement: Arrangement.Horizontal, composerBeforeMeasurePolicy: Composer, sourceMarker: Int, verticalAlignmentMarker: Int): MeasurePolicy {
        val resultingPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, modifierCompanion.Top, composerBeforeMeasurePolicy, sourceMarker)
        composerBeforeMeasurePolicy.startReplaceableGroup(verticalAlignmentMarker)
        return resultingPolicy
    }

    /**
     * Mirrors rowMeasurePolicy with a fixed Start horizontal alignment and leaves the
     * horizontalAlignmentMarker group open.
     */
    fun columnMeasurePolicy(modifierCompanion: Alignment.Companion, verticalArrangement: Arrangement.Vertical, composerBeforeMeasurePolicy: Composer, sourceMarker: Int, horizontalAlignmentMarker: Int): MeasurePolicy {
        val resultingPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, modifierCompanion.Start, composerBeforeMeasurePolicy, sourceMarker)
        composerBeforeMeasurePolicy.startReplaceableGroup(horizontalAlignmentMarker)
        return resultingPolicy
    }

    /**
     * Aligns content to TopStart, passes propagateMinConstraints through unchanged and leaves the
     * alignmentMarker group open.
     */
    fun boxMeasurePolicy(modifierCompanion: Alignment.Companion, propagateMinConstraints: Boolean, composerBeforeMeasurePolicy: Composer, sourceMarker: Int, alignmentMarker: Int): MeasurePolicy {
        val resultingPolicy = BoxKt.rememberBoxMeasurePolicy(modifierCompanion.TopStart, propagateMinConstraints, composerBeforeMeasurePolicy, sourceMarker)
        composerBeforeMeasurePolicy.startReplaceableGroup(alignmentMarker)
        return resultingPolicy
    }

    /**
     * Works on an InspectorInfo. After a null check that reports linkString as the parameter name,
     * it sets the inspector name to annotationTag and returns the properties sequence for the
     * caller to fill.
     */
    fun appendStringAnnotation(annotatedStringBuilder: InspectorInfo?, linkString: String, annotationTag: String): ValueElementSequence {
        Intrinsics.checkNotNullParameter(annotatedStringBuilder, linkString)
        annotatedStringBuilder!!.name = annotationTag
        return annotatedStringBuilder.properties
    }

    /**
     * Opens a group keyed by sourceMarker and returns the composition's current LocalDensity value
     * as Any?, leaving the group open.
     */
    fun localContextConsumer(composerStartMarker: Composer, sourceMarker: Int): Any? {
        composerStartMarker.startReplaceableGroup(sourceMarker)
        return composerStartMarker.consume(LocalDensity)
    }

    /**
     * Opens two nested groups and returns the value remembered at the current slot, which is
     * Composer.Empty when nothing has been stored there yet. Both groups stay open.
     */
    fun enterAndGetRememberedValue(composerStartMarker1: Composer, sourceMarker1: Int, sourceMarker2: Int): Any? {
        composerStartMarker1.startReplaceableGroup(sourceMarker1)
        composerStartMarker1.startReplaceableGroup(sourceMarker2)
        return composerStartMarker1.rememberedValue()
    }

    /**
     * Mutates messageBuilder in place by appending throwable.toString(), which holds the class
     * name and message, then returns all the text so far.
     */
    fun logStackTraceErrorAppender(throwable: Exception, messageBuilder: StringBuilder): String {
        messageBuilder.append(throwable.toString())
        return messageBuilder.toString()
    }

    /**
     * javaClass.name gives the fully qualified runtime class name, so a subclass instance reports
     * the subclass.
     */
    fun prependClassNameToError(errorObject: Any, prefix: String): String {
        return prefix + errorObject.javaClass.name
    }

    /**
     * For example, prefix "id=" and 7 give "id=7".
     */
    fun formatPlusInt(prefix: String, intValue: Int): String {
        val messageBuilder = StringBuilder(prefix)
        messageBuilder.append(intValue)
        return messageBuilder.toString()
    }

    /**
     * Appends the Uri in its toString form.
     */
    fun formatPlusObject(prefix: String, objectValue: Uri): String {
        val messageBuilder = StringBuilder(prefix)
        messageBuilder.append(objectValue)
        return messageBuilder.toString()
    }

    fun formatPlusString(prefix: String, stringValue: String): String {
        val messageBuilder = StringBuilder(prefix)
        messageBuilder.append(stringValue)
        return messageBuilder.toString()
    }

    /**
     * Joins the three parts in order; getStringBuilder does the same but returns the builder so
     * more text can be appended.
     */
    fun formatPlusStringPair(part1: String, p2: String, p3: String): String {
        val messageBuilder = StringBuilder(part1)
        messageBuilder.append(p2)
        messageBuilder.append(p3)
        return messageBuilder.toString()
    }

    /**
     * Writes the float in Float.toString form, so a builder holding "x=" with 1f and ',' becomes
     * "x=1.0,". The builder keeps the appended text.
     */
    fun logAppenderWithFloatAndChar(messageBuilder: StringBuilder, floatPrecision: Float, separator: Char): String {
        messageBuilder.append(floatPrecision)
        messageBuilder.append(separator)
        return messageBuilder.toString()
    }

    fun logAppenderWithIntAndString(messageBuilder: StringBuilder, intPrecision: Int, stringValue: String): String {
        messageBuilder.append(intPrecision)
        messageBuilder.append(stringValue)
        return messageBuilder.toString()
    }

    fun logAppenderWithLongAndString(messageBuilder: StringBuilder, longValue: Long, stringValue: String): String {
        messageBuilder.append(longValue)
        messageBuilder.append(stringValue)
        return messageBuilder.toString()
    }

    /**
     * Writes a true flag as the word true.
     */
    fun logAppenderWithBooleanAndChar(messageBuilder: StringBuilder, booleanPrecision: Boolean, separator: Char): String {
        messageBuilder.append(booleanPrecision)
        messageBuilder.append(separator)
        return messageBuilder.toString()
    }

    fun getStringBuilder(part1: String, p2: String, p3: String): StringBuilder {
        val builder = StringBuilder(part1)
        builder.append(p2)
        builder.append(p3)
        return builder
    }

    /**
     * Both ends are inclusive, so 2 and 4 yield 2, 3 and 4. A first value greater than last yields
     * an empty iterator.
     */
    fun rangeTo(first: Int, last: Int): IntIterator {
        return IntRange(first, last).iterator()
    }

    /**
     * Runs the lambda with sourceMarker as its Int argument, then opens a group keyed by invalid,
     * which the caller must close.
     */
    fun invokeComposableLambdaTracking(sourceMarker: Int, wrappedLambda: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit, wrappedLambdaInstance: SkippableUpdater<ComposeUiNode>, composer: Composer, invalid: Int) {
        wrappedLambda.invoke(wrappedLambdaInstance, composer, sourceMarker)
        composer.startReplaceableGroup(invalid)
    }

    /**
     * Works like invokeComposableLambdaTracking but opens two nested groups, invalid and then
     * invalid2, which must be closed innermost first.
     */
    fun invokeComposableLambdaWithKeysTracking(sourceMarker: Int, wrappedLambda: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit, wrappedLambdaInstance: SkippableUpdater<ComposeUiNode>, composer: Composer, invalid: Int, invalid2: Int) {
        wrappedLambda.invoke(wrappedLambdaInstance, composer, sourceMarker)
        composer.startReplaceableGroup(invalid)
        composer.startReplaceableGroup(invalid2)
    }

    /**
     * Runs the same closing sequence as exitNamedTransition but does not report trace state.
     */
    fun exitNamedComposeNode(composerUseNode: Composer) {
        composerUseNode.endReplaceableGroup()
        composerUseNode.endReplaceableGroup()
        composerUseNode.endReplaceableGroup()
        composerUseNode.endNode()
        composerUseNode.endReplaceableGroup()
        composerUseNode.endReplaceableGroup()
    }

    /**
     * Runs the lambda with the composer and sourceMarker as its Int argument, then reports whether
     * a trace is active.
     */
    fun invokeAndCheckTrace(sourceMarker: Int, wrappedLambda: (Composer, Int) -> Unit, wrappedLambdaInstance: Composer): Boolean {
        wrappedLambda.invoke(wrappedLambdaInstance, sourceMarker)
        return isTraceInProgress()
    }
}
