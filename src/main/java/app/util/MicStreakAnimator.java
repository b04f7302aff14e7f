/*
 * Drives a microphone level animation of fourteen bars on each side plus a center bar found in a
 * given view. startAnimation builds one looping ObjectAnimator per bar, whose update listener
 * resizes and fades the bar; stopAnimation ends them and restores fixed heights. postStart and
 * postStop route these calls through a Handler, and the running flag turns a repeated start or
 * stop into a no-op.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cc.popin.aladdin.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MicStreakAnimator {
	private ImageView[] leftViews;
	private ImageView[] rightViews;
	private ImageView centerView;
	private ArrayList<Integer> leftStreakIds;
	private ArrayList<Integer> rightStreakIds;
	/**
	 * Keyframe heights per bar index, shared by the left and right sides; each array starts and
	 * ends on the same value, so every one-second loop joins without a jump.
	 */
	private ArrayList<float[]> streakHeights;
	private ArrayList<Integer> baseHeights;
	private Handler handler;
	private Boolean running;
	private ObjectAnimator[] leftAnimators;
	private ObjectAnimator[] rightAnimators;
	private ObjectAnimator centerAnimator;
	private float maxHeight;
	
    public MicStreakAnimator(View view){
		leftStreakIds = new ArrayList<Integer>(Arrays.asList(R.id.mic_streak_l_1,
			R.id.mic_streak_l_2,
			R.id.mic_streak_l_3,
			R.id.mic_streak_l_4,
			R.id.mic_streak_l_5,
			R.id.mic_streak_l_6,
			R.id.mic_streak_l_7,
			R.id.mic_streak_l_8,
			R.id.mic_streak_l_9,
			R.id.mic_streak_l_10,
			R.id.mic_streak_l_11,
			R.id.mic_streak_l_12,
			R.id.mic_streak_l_13,
			R.id.mic_streak_l_14));
				
		rightStreakIds = new ArrayList<Integer>(Arrays.asList(R.id.mic_streak_r_1,
			R.id.mic_streak_r_2,
			R.id.mic_streak_r_3,
			R.id.mic_streak_r_4,
			R.id.mic_streak_r_5,
			R.id.mic_streak_r_6,
			R.id.mic_streak_r_7,
			R.id.mic_streak_r_8,
			R.id.mic_streak_r_9,
			R.id.mic_streak_r_10,
			R.id.mic_streak_r_11,
			R.id.mic_streak_r_12,
			R.id.mic_streak_r_13,
			R.id.mic_streak_r_14));
				
		streakHeights = new ArrayList<float[]>(Arrays.asList(new float[]{13,8,19,13},
			new float[]{14,24,8,14},
			new float[]{22,11,32,22},
			new float[]{18,32,12,18},
			new float[]{26,13,39,26},
			new float[]{22,38,13,22},
			new float[]{38,20,58,38},
			new float[]{23,12,34,23},
			new float[]{32,58,21,32},
			new float[]{38,20,58,38},
			new float[]{32,58,21,32},
			new float[]{38,20,58,38},
			new float[]{36,62,23,36},
			new float[]{56,28,83,56}));
		
		// Resting height per bar after a stop, equal to the first keyframe of the matching
		// streakHeights entry.
		baseHeights = new ArrayList<Integer>(Arrays.asList(13,14,22,18,26,22,38,23,32,38,32,38,36,56));
					
	    running = false;
	    
	    maxHeight = 0f;
	
	    leftViews = new ImageView[14];
		rightViews = new ImageView[14];
		leftAnimators = new ObjectAnimator[14];
		rightAnimators = new ObjectAnimator[14];

        // Handler(Callback) binds to the constructing thread's Looper, so posted starts (what 0)
        // and stops (what 1) run on that thread.
        handler = new Handler(new Handler.Callback() {
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            startAnimation();
							break;
                        case 1:
						    stopAnimation();
						    break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
								
        // The given view must contain every left, right and center id; the arrays are sized 14 to
        // match the id and height lists index for index.
        for (int i = 0; i < 14; i++)
		{
			leftViews[i] = (ImageView) view.findViewById(leftStreakIds.get(i));
			rightViews[i] = (ImageView) view.findViewById(rightStreakIds.get(i));
		}
		centerView = (ImageView) view.findViewById(R.id.mic_streak_center);
	}
	
	/**
	 * The update listener applies each animated value: height becomes maxHeight times the value
	 * and alpha (value + 40) / 100, so with maxHeight 1 a value of 13 gives a 13-pixel bar at
	 * alpha 0.53.
	 */
	private void startStreakAnimation(ObjectAnimator anim, View streak)
	{
	    anim.setDuration(1000);
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setInterpolator(new LinearInterpolator());
		anim.start();
        anim
		    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float value = (float) animation.getAnimatedValue();
					ViewGroup.LayoutParams layoutParams = streak.getLayoutParams();
					layoutParams.height = (int) (maxHeight * value);
					streak.setLayoutParams(layoutParams);
					streak.setAlpha((value + 40)/100f);
		        }

		    });
	}
	
	/**
	 * Ending first and setting the height afterwards means the final update fired by end() is
	 * overwritten by the base height.
	 */
	private void resetStreak(ObjectAnimator anim, View streak, int baseHeight)
	{
		if(anim != null)
			anim.end();
		setStreakHeight(streak, baseHeight);
    }
	
	public void setStreakHeight(View streak, float height)
	{
		// This also overwrites maxHeight, so after a stop it holds the last height set, 100;
		// startAnimation resets it to 1 before the new animators read it.
		maxHeight = height;
		ViewGroup.LayoutParams layoutParams = streak.getLayoutParams();
		layoutParams.height = (int) height;
		streak.setLayoutParams(layoutParams);
		streak.setAlpha(1f);
	}
	
	public void startAnimation()
	{
	    if(!running){
			maxHeight =  1f;
			running = true;
			for (int i = 0; i < 14; i++){
				leftAnimators[i] = ObjectAnimator.ofFloat(leftViews[i], "streakAnim", streakHeights.get(i));
				startStreakAnimation(leftAnimators[i], leftViews[i]);
				
				rightAnimators[i] = ObjectAnimator.ofFloat(rightViews[i], "streakAnim", streakHeights.get(i));
				startStreakAnimation(rightAnimators[i], rightViews[i]);
			}
			centerAnimator = ObjectAnimator.ofFloat(centerView, "streakAnim", new float[]{92, 24, 92});
			startStreakAnimation(centerAnimator, centerView);
			AppLog.info("duerosMicAnim", "startWaiting: ");
		}
    }
	
	public void postStart(){
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
	}
	
	public void stopAnimation()
	{
		if (running) {
			running = false;
			for (int i = 0; i < 14; i++){
				resetStreak(leftAnimators[i], leftViews[i], baseHeights.get(i));
				
				resetStreak(rightAnimators[i], rightViews[i], baseHeights.get(i));
			}
			resetStreak(centerAnimator, centerView, 100);
			Log.i("duerosMicAnim", "stopWaiting: ");
        }
	}
	
	public void postStop(){
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
	
}
