package app.log.tag;

/**
 * Log tags of the app's parts.
 */
public class LogTags {
    /**
     * One shared tag, so every audio-talk log line can be filtered under it.
     */
    public static final String AUDIO_TALK = "AudioTalk";
}
