/*
 * Shows a story's title and description as a scrollable page under a back-navigation top bar, with
 * a floating button that scrolls back to the top. StoryDescriptionScreen owns the scroll position
 * and a remembered flag, showButton. An effect keyed on the scroll offset turns the flag on once
 * the page is scrolled at all and off again at the very top. The flag decides whether
 * JaldavelOutlinedButton is composed; tapping it animates the offset back to 0, which then hides
 * it again. Link taps in the description are passed straight to the caller's onLinkClick.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.component.BackNavigationTopAppBar
import jp.jaldavel.app.player.ui.compose.component.JaldavelLinkedText
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.ui.compose.theme.jaldavelLightColorPalette

import kotlinx.coroutines.launch

/**
 * Renders the story description page; onBackClick goes to the top bar, onLinkClick to the linked
 * description text.
 */
@Composable
fun StoryDescriptionScreen(
    storyTitle: String,
    description: String,
    onBackClick: () -> Unit,
    onLinkClick: (linkUrl: String) -> Unit,
) {
    JaldavelTheme(jaldavelLightColorPalette()) {
        Scaffold(
            topBar = {
                BackNavigationTopAppBar(stringResource(id = R.string.story_description), onBackClick)
            }
        ) { paddingValues ->
            val showButton = remember { mutableStateOf(false) }
            // Box stacks its children in order, so the button composed after the Column is drawn
            // over the scrolling text.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // animateScrollTo is a suspend function, so the button's click handler needs a
                // scope; this one is cancelled when the screen leaves composition.
                val coroutineScope = rememberCoroutineScope()
                // Starts at offset 0, so the button is hidden on first display.
                val scrollState = rememberScrollState(0)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = JaldavelTheme.sizes.medium)
                        .verticalScroll(scrollState)
                        .fillMaxWidth()
                ) {
                    // Title is held to one line and cut with an ellipsis.
                    Text(
                        text = storyTitle,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W800,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(JaldavelTheme.sizes.medium))
                    // trimIndent strips the common leading indentation and a blank first or last
                    // line from the description before display.
                    JaldavelLinkedText(
                        onClick = onLinkClick,
                        text = description.trimIndent(),
                        modifier = Modifier.padding(0.dp)
                    )
                    // Bottom space of 88dp is more than the button's 40dp height plus 24dp bottom
                    // padding, so the last lines of text can scroll clear of the overlaid button.
                    Spacer(modifier = Modifier.height(88.dp))
                }

                // Re-runs on every change of the scroll offset. The state checks write the flag
                // only on a real transition, e.g. offset 0 to 120 sets it true, 120 to 300 leaves
                // it alone, and a return to 0 sets it false.
                LaunchedEffect(scrollState.value) {
                    if (scrollState.value > 0 && !showButton.value) {
                        showButton.value = true
                    } else if (scrollState.value == 0 && showButton.value) {
                        showButton.value = false
                    }
                }
                // The button is left out of the composition entirely, not just hidden, while the
                // page is at the top.
                if (showButton.value) {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 24.dp),
                    ) {
                        // Button linked to the parent's start, end and bottom, which centers it
                        // horizontally at the bottom of the full-width layout.
                        val (button) = createRefs()
                        JaldavelOutlinedButton(
                            text = "トップに戻る",
                            onClick = {
                                coroutineScope.launch {
                                    // Once this animation reaches offset 0, the effect above
                                    // clears showButton and the button disappears.
                                    scrollState.animateScrollTo(0)
                                }
                            },
                            modifier = Modifier
                                .width(140.dp)
                                .height(40.dp)
                                .constrainAs(button) {
                                    bottom.linkTo(parent.bottom)
                                    end.linkTo(parent.end)
                                    start.linkTo(parent.start)
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Outlined button with an up-arrow icon followed by the label, drawn in the theme's orange on a
 * background-colored container; the caller supplies size and placement through modifier.
 */
@Composable
fun JaldavelOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = JaldavelTheme.colors.background,
        ),
        border = BorderStroke(width = 1.dp, color = JaldavelTheme.colors.jaldavelOrange),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.padding(end = 4.dp),
                painter = painterResource(id = R.drawable.ic_arrowup),
                contentDescription = text
            )
            Text(
                text = text,
                color = JaldavelTheme.colors.jaldavelOrange,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Preview with a description long enough to overflow the screen, so the page can scroll and show
 * the return button.
 */
@Preview
@Composable
private fun PreviewShortDescription() {
    StoryDescriptionScreen(
        storyTitle = "title",
        description = "descdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdescdesc",
        onBackClick = {},
        onLinkClick = {}
    )
}
