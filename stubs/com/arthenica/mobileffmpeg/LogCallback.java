// Stand-in for mobile-ffmpeg's LogCallback (com.arthenica:mobile-ffmpeg, not served): receives each
// log line of every run once enabled through Config.enableLogCallback.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
