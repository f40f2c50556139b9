/*
 * Subclass of EnglishAudioResolver that passes the resource name straight to its constructor.
 */
package app.base;

import app.audio.EnglishAudioResolver;

public class NamedResource extends EnglishAudioResolver {

    public NamedResource( String resourceName ) {
        super( resourceName );
    }

}
