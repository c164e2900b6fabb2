// Part of the stand-in for the app's REST API: the story audio. The player opens voice.file with ExoPlayer's HLS
// source, so each chapter's voice is a small HLS playlist (.m3u8) on this server whose segments are packed-audio MP3
// files of silence, made here in memory (MPEG-1 Layer III, 48 kHz mono 32 kbit/s frames with all-zero side info and
// main data, which decode to silence).
package apistub;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Media {
    static final int SEGMENT_SECONDS = 10;
    private static final int FRAME_BYTES = 96;               // 144 * 32000 / 48000
    private static final double FRAME_SECONDS = 1152 / 48000.0;
    private final Map<Integer, byte[]> segments = new HashMap<>();

    static String playlistUrl(String baseUrl, int chapterId, int seconds) {
        return baseUrl + "media/voice/" + chapterId + "/" + seconds + "/audio.m3u8";
    }

    /** The media playlist for a voice of the given length: 10-second segments, the last one shorter. */
    static byte[] playlist(int seconds) {
        seconds = Math.max(1, Math.min(seconds, 3600));
        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(Math.min(seconds, SEGMENT_SECONDS))
                .append("\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int left = seconds; left > 0; left -= SEGMENT_SECONDS) {
            int len = Math.min(left, SEGMENT_SECONDS);
            sb.append("#EXTINF:").append(len).append(".0,\n").append("../../../silence/").append(len).append(".mp3\n");
        }
        sb.append("#EXT-X-ENDLIST\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** An MP3 stream of silence lasting about the given seconds (1..10). */
    synchronized byte[] silence(int seconds) {
        int s = Math.max(1, Math.min(seconds, SEGMENT_SECONDS));
        return segments.computeIfAbsent(s, k -> {
            int frames = (int) Math.ceil(k / FRAME_SECONDS);
            byte[] out = new byte[frames * FRAME_BYTES];
            for (int f = 0; f < frames; f++) {
                int o = f * FRAME_BYTES;
                out[o] = (byte) 0xFF;
                out[o + 1] = (byte) 0xFB;                      // MPEG-1, Layer III, no CRC
                out[o + 2] = (byte) 0x14;                      // 32 kbit/s, 48 kHz, no padding
                out[o + 3] = (byte) 0xC0;                      // mono
            }
            return out;
        });
    }
}
