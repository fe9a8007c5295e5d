/*
 * Single-screen host that attaches a Conductor router to the empty layout and roots it at
 * MainController, reusing the restored root after recreation. Back presses go to that controller
 * first and reach the activity only when it returns false.
 */
package com.melvalia.withtenor.business;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.melvalia.withtenor.R;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.empty_layout)
    ViewGroup container;
    private Router router;

    private MainController mainController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // Binding must come before attachRouter, which needs the container field filled.
        ButterKnife.bind(this);
        router = Conductor.attachRouter(this, container, savedInstanceState);
        // After a state restore, the router already has its root, and creating another would stack
        // a second MainController; the restored one takes the back presses.
        if (!router.hasRootController()) {
            mainController = new MainController();
            router.setRoot(RouterTransaction.with(mainController));
        } else {
            // Index 0 is the bottom of the backstack, which is the root set on first launch, so
            // the cast holds.
            mainController = (MainController) router.getBackstack().get(0).controller();
        }
    }

    @Override
    public void onBackPressed() {
        // When the controller returns false, or it was never set, the activity's default back
        // behavior runs.
        if (mainController == null || !mainController.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
