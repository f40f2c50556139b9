// Stand-in for com.plattysoft.leonids.ParticleSystem (LeonidsLib is not on Maven Central):
// a small emitter that adds ImageViews of the drawable over the activity's content view at the
// anchor's centre and moves, turns, scales and fades each one, removing it after its time to live.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final ViewGroup parent;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final float dpToPx;
    private final Random random = new Random();

    // Speeds in dp per ms, angles in degrees (0 = right, 90 = down), rotation in degrees per second,
    // acceleration in dp per ms squared.
    private float speedMin, speedMax;
    private int angleMin = 0, angleMax = 360;
    private float rotationSpeedMin, rotationSpeedMax;
    private float scaleMin = 1f, scaleMax = 1f;
    private float acceleration;
    private int accelerationAngle;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();
    private int activeParticles;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.parent = activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
        this.dpToPx = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return setSpeedModuleAndAngleRange(speedMin, speedMax, 0, 360);
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = minAngle;
        this.angleMax = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.rotationSpeedMin = minRotationSpeed;
        this.rotationSpeedMax = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.scaleMin = minScale;
        this.scaleMax = maxScale;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        this.fadeOutMillis = millis;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    /** Emits numParticles particles at once from the centre of the emitter view. */
    public void oneShot(View emitter, int numParticles) {
        float[] centre = centreOf(emitter);
        for (int i = 0; i < numParticles; i++) {
            spawn(centre[0], centre[1]);
        }
    }

    /** Emits particlesPerSecond particles a second from the emitter view for emittingTime ms. */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        final float[] centre = centreOf(emitter);
        final long interval = Math.max(1L, 1000L / Math.max(1, particlesPerSecond));
        final long end = SystemClock.uptimeMillis() + emittingTime;
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (SystemClock.uptimeMillis() > end || activity.isFinishing()) {
                    return;
                }
                spawn(centre[0], centre[1]);
                parent.postDelayed(this, interval);
            }
        });
    }

    private float[] centreOf(View emitter) {
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        return new float[]{at[0] - origin[0] + emitter.getWidth() / 2f, at[1] - origin[1] + emitter.getHeight() / 2f};
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void spawn(final float x0, final float y0) {
        if (activeParticles >= maxParticles) {
            return;
        }
        final ImageView particle = new ImageView(activity);
        particle.setImageResource(drawableRes);
        int w = particle.getDrawable() == null ? 0 : Math.max(0, particle.getDrawable().getIntrinsicWidth());
        int h = particle.getDrawable() == null ? 0 : Math.max(0, particle.getDrawable().getIntrinsicHeight());
        final float halfW = w / 2f, halfH = h / 2f;

        double angle = Math.toRadians(between(angleMin, angleMax));
        float speed = between(speedMin, speedMax) * dpToPx;
        final float vx = (float) (speed * Math.cos(angle));
        final float vy = (float) (speed * Math.sin(angle));
        double accAngle = Math.toRadians(accelerationAngle);
        final float ax = (float) (acceleration * dpToPx * Math.cos(accAngle));
        final float ay = (float) (acceleration * dpToPx * Math.sin(accAngle));
        final float rotationSpeed = between(rotationSpeedMin, rotationSpeedMax);
        float scale = between(scaleMin, scaleMax);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
        particle.setTranslationX(x0 - halfW);
        particle.setTranslationY(y0 - halfH);

        parent.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activeParticles++;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                particle.setTranslationX(x0 + vx * t + 0.5f * ax * t * t - halfW);
                particle.setTranslationY(y0 + vy * t + 0.5f * ay * t * t - halfH);
                particle.setRotation(rotationSpeed * t / 1000f);
                long fadeStart = timeToLive - fadeOutMillis;
                if (fadeOutMillis > 0 && t > fadeStart) {
                    float progress = Math.min(1f, (t - fadeStart) / fadeOutMillis);
                    particle.setAlpha(1f - fadeOutInterpolator.getInterpolation(progress));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(particle);
                activeParticles--;
            }
        });
        animator.start();
    }
}
