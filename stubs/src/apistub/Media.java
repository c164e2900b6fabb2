// Part of the stand-in for the app's REST API: the story audio. The player opens voice.file with ExoPlayer's HLS
// source, so each chapter's voice is a small HLS playlist (.m3u8) on this server whose segments are packed-audio MP3
// files of silence, made here in memory (MPEG-1 Layer III, 48 kHz mono 32 kbit/s frames with all-zero side info and
// main data, which decode to silence). Each segment opens with the ID3 PRIV timestamp that HLS packed audio carries
// (com.apple.streaming.transportStreamTimestamp, 90 kHz): players place the segments on the timeline by it.
package apistub;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Media {
    static final int SEGMENT_SECONDS = 10;
    private static final int FRAME_BYTES = 96;               // 144 * 32000 / 48000
    private static final double FRAME_SECONDS = 1152 / 48000.0;
    private static final String TIMESTAMP_OWNER = "com.apple.streaming.transportStreamTimestamp";
    private final Map<String, byte[]> segments = new HashMap<>();

    static String playlistUrl(String baseUrl, int chapterId, int seconds) {
        return baseUrl + "media/voice/" + chapterId + "/" + seconds + "/audio.m3u8";
    }

    /** The media playlist for a voice of the given length: 10-second segments, the last one shorter. */
    static byte[] playlist(int seconds) {
        seconds = Math.max(1, Math.min(seconds, 3600));
        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(Math.min(seconds, SEGMENT_SECONDS))
                .append("\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int start = 0; start < seconds; start += SEGMENT_SECONDS) {
            int len = Math.min(seconds - start, SEGMENT_SECONDS);
            sb.append("#EXTINF:").append(len).append(".0,\n").append("../../../silence/").append(start).append("/").append(len).append(".mp3\n");
        }
        sb.append("#EXT-X-ENDLIST\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** An MP3 stream of silence lasting about the given seconds (1..10), starting at second [start] of the voice. */
    synchronized byte[] silence(int start, int seconds) {
        int s = Math.max(1, Math.min(seconds, SEGMENT_SECONDS));
        return segments.computeIfAbsent(start + "/" + s, k -> {
            byte[] owner = TIMESTAMP_OWNER.getBytes(StandardCharsets.ISO_8859_1);
            int frameBody = owner.length + 1 + 8, tagBody = 10 + frameBody;   // both < 128: sizes need no sync-safe split
            int frames = (int) Math.ceil(s / FRAME_SECONDS);
            byte[] out = new byte[10 + tagBody + frames * FRAME_BYTES];
            // ID3v2.4 tag holding one PRIV frame: owner, NUL, the 33-bit 90 kHz timestamp as 8 big-endian bytes
            byte[] head = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) tagBody, 'P', 'R', 'I', 'V', 0, 0, 0, (byte) frameBody, 0, 0};
            System.arraycopy(head, 0, out, 0, head.length);
            System.arraycopy(owner, 0, out, head.length, owner.length);
            long pts = start * 90_000L;
            for (int i = 0; i < 8; i++) out[head.length + owner.length + 1 + i] = (byte) (pts >>> (56 - 8 * i));
            for (int f = 0; f < frames; f++) {
                int o = 10 + tagBody + f * FRAME_BYTES;
                out[o] = (byte) 0xFF;
                out[o + 1] = (byte) 0xFB;                      // MPEG-1, Layer III, no CRC
                out[o + 2] = (byte) 0x14;                      // 32 kbit/s, 48 kHz, no padding
                out[o + 3] = (byte) 0xC0;                      // mono
            }
            return out;
        });
    }
}
