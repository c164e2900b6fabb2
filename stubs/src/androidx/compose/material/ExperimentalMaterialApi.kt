// Stands in for Compose Material (M2) ExperimentalMaterialApi (androidx.compose.material:material,
// not served): the opt-in marker of the pull-to-refresh API.
package androidx.compose.material

@RequiresOptIn("This material API is experimental and is likely to change or to be removed in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi
