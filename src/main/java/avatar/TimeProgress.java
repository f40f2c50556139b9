package avatar;

public class TimeProgress {

    /**
     * @param currentDuration
     * @param totalDuration
     *
     * Function to get Progress percentage
     *
     */
    public int percent(long currentDuration, long totalDuration){
        Double percentage;

        // Both values are truncated to whole seconds first, so 1500 of 3000 ms gives 1/3, which is
        // 33. A total under 1000 ms makes totalSeconds 0, giving NaN (returned as 0) or Infinity
        // (returned as Integer.MAX_VALUE).
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds / totalSeconds)* 100);

        // return percentage
        return percentage.intValue();
    }

    /**
     * Hours appear only when non-zero, and minutes are not padded. For example, 3725000 ms gives
     * "1:2:05".
     */
    public String formatDuration(long milliseconds)  {
        String finalTimerString = "";
        String secondsString = "";
        // Convert total duration into time
        int hours = (int)( milliseconds / (1000 * 60 * 60));
        int minutes = (int)(milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        // return timer string
        return finalTimerString;
    }

    /**
     * Works in whole seconds and returns milliseconds. For example, 50 percent of 125500 gives
     * 62000.
     */
    public  int calculateAmount(int percentage, int duration){
        int currentDuration = duration / 1000;
        int currentPosition = (int) (((double)percentage/100.00) * currentDuration);
        return currentPosition * 1000;
    }
}
