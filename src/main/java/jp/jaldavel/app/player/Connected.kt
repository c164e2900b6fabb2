/*
 * Connected service state, carrying the bound VoiceAudioService instance.
 */
package jp.jaldavel.app.player

import jp.jaldavel.app.player.service.VoiceAudioService

internal class Connected(val value: VoiceAudioService) : ServiceState()
