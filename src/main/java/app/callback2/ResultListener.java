/*
 * Callback contract that receives errors, plain messages, warnings, a completion signal and string
 * results.
 */
package app.callback2;

public interface ResultListener {

    void onError( Exception error );

    void onMessage( String message );

    void onWarning( String warning );

    void onDone();

    void onResult( String result );
}
