/* Stand-in for the EZVIZ SDK (com.videogo, not served; it drives cameras, so no video is played): constants. */
package com.videogo.openapi;

public class EZConstants {
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2), VIDEO_LEVEL_SUPERCLEAR(3);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1, EZ_PLAYBACK_RATE_2, EZ_PLAYBACK_RATE_4, EZ_PLAYBACK_RATE_8, EZ_PLAYBACK_RATE_16,
        EZ_PLAYBACK_RATE_4_1, EZ_PLAYBACK_RATE_8_1
    }

    public enum EZTalkbackCapability {
        EZTalkbackNoSupport, EZTalkbackFullDuplex, EZTalkbackHalfDuplex
    }
}
