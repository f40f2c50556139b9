// Stand-in for org.vosk.Model (Vosk offline speech recognition, com.alphacephei:vosk-android,
// which is not served here; the desktop jar has no Arm library). It checks the model folder and loads
// nothing: what a Recognizer built on it hears is the text given to Recognizer.say.
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model {

    /**
     * The folder must exist, as a real model needs its files. The callers do not catch a checked
     * exception here, so a missing folder throws an unchecked exception that carries the
     * IOException.
     */
    public Model(String path) {
        if (path == null || !new File(path).isDirectory()) {
            throw new RuntimeException(new IOException("Failed to create a model: no folder at " + path));
        }
    }

    /** Frees the model; the stand-in loads nothing, so there is nothing to free. */
    public void close() {
    }
}
