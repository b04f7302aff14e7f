/*
 * Hosts a single child screen and swaps it between the light-control screen for state 0 and the
 * assistant screen for any other state. newInstance stores the state in the arguments, onCreate
 * reads it back, and onCreateView adds the matching first child. switchFragment later replaces the
 * child and writes the new state into the arguments, so a recreated fragment starts on the last
 * choice. Children are built by FragmentFactory against the child fragment manager.
 */
package cc.popin.aladdin.assistant.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.popin.aladdin.assistant.BaseFragment;
import cc.popin.aladdin.assistant.R;

import factory.FragmentFactory;

public class ContainerFragment extends BaseFragment {
    private int switchState;
    private int containerId;

    public static ContainerFragment newInstance(int state){
        Bundle bundle = new Bundle();
        bundle.putInt("SWITCH_STATE", state);

        ContainerFragment containerFragment = new ContainerFragment();
        containerFragment.setArguments(bundle);
        return containerFragment;
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls don't rebuild the child; state 1
     * to 1 is skipped, 1 to 0 replaces it with light control. containerId is only set in
     * onCreateView, so this needs the view to exist first.
     */
    public void switchFragment(int state){

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if(this.switchState != state){
            Log.d("ContainerFragment", "replace fragment");
            this.switchState = state;
            getArguments().putInt("SWITCH_STATE", state);
            if (state == 0){
                ft.replace(containerId, FragmentFactory.create(fm, "LightControlFragment"));
            }
            else{
                ft.replace(containerId, FragmentFactory.create(fm, "AssistantFragment"));
            }
            ft.commit();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.switchState = getArguments().getInt("SWITCH_STATE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_container, container, false);
        FrameLayout frameLayout = view.findViewById(R.id.fragmentContainer);
        // The container gets a fixed id before any transaction, so findFragmentById can find a
        // child restored under that id from saved state.
        containerId = R.id.fragmentContainer0;
        frameLayout.setId(containerId);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment child = fm.findFragmentById(containerId);

        // A restored child is removed before the fresh one is added, so the container never holds
        // two children.
        if (child != null) {
            ft.remove(child);
        }

        Fragment fragment = null;

        if (this.switchState == 0) {
           fragment = FragmentFactory.create(fm, "LightControlFragment");
        } else {
            fragment = FragmentFactory.create(fm, "AssistantFragment");
        }
        ft.add(containerId, fragment);
        ft.commitAllowingStateLoss();

        Log.d("ContainerFragment", "add fragment " + fragment.getClass().getSimpleName());
        return view;
    }
}
