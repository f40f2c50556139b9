/*
 * Runs one countdown timer and publishes its ticks and its finish through LiveData. start converts
 * the major and minor amounts to milliseconds, creates the timer on the first call and then calls
 * resume, which starts it. onTick and onFinish post their values, so they may run on any thread,
 * and onCleared releases the timer when the view model is discarded.
 */
package avatar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melvetia.abena.utils.TimeFormat;

public class TimerViewModel extends ViewModel {
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    private CountdownTimer timer;

    /**
     * e.g. MINUTES_SECONDS with 2 and 30 gives 120000 + 30000 = 150000 ms. minor is ignored for
     * SECONDS and MINUTES, and any other format gives 0.
     */
    private long toMillis(long major, long minor, TimeFormat timeFormat){
        switch (timeFormat){
            case SECONDS:
                return major * 1000;
            case MINUTES:
                return major * 1000 * 60;
            case MINUTES_SECONDS:
                return (major * 60000) + (minor * 1000);
            default:
                return 0;
        }
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<Boolean> getFinished() {
        return finished;
    }

    public void cancel(){
        if(timer != null){
            timer.cancel();
        }
    }

    public void start(long major, long minor, TimeFormat timeFormat){
        long totalMillis = toMillis(major, minor, timeFormat);

        // Only the first call creates a timer; later calls keep the first duration and only call
        // start on it again.
        if(timer == null){
            timer = new CountdownTimer(totalMillis) {
                @Override
                public void onTick(String s) {
                    // Each tick posts false first, so finished reads false again once a restarted
                    // timer ticks.
                    finished.postValue(false);
                    message.postValue(s);
                }

                @Override
                public void onFinish() {
                    finished.postValue(true);
                }
            };
        }

        resume();
    }

    public void resume(){
        if(timer != null){
            timer.start();
        }
    }

    @Override
    protected void onCleared() {
        // The null check covers a view model cleared before start was ever called.
        if(timer != null){
            timer.release();
        }
        super.onCleared();
    }
}
