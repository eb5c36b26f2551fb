/*
 * Full-screen screen with sign-up, sign-in and get-started buttons plus a close image. Buttons are
 * shown according to the login state read in onCreate: logged-out users see sign up and sign in,
 * while logged-in users see get started. Each button starts its target activity, finishes this one
 * and then records a tracking event. onPause sets the slide-out transition.
 */
package com.mitetro.consumer.android.ui.learnmore

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.track.EventLabel
import com.mitetro.consumer.android.ui.ConsumerActivity
import com.mitetro.consumer.android.ui.LoginActivity
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity
import com.mitetro.consumer.android.ui.signup.SignUpActivity

class LearnMoreActivity : ConsumerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenView()
        setContentView(R.layout.activity_learn_more)

        val buttonSignUp = findViewById<FontableButton>(R.id.learnMore_buttonSignUp)
        // Login state is read separately for each button, and only during onCreate; a login change
        // while the screen is open does not update visibility.
        if (!UserAccountMgr.getInstance().isUserLoggedIn) {
            buttonSignUp.setOnClickListener {
                startActivity(Intent(this, SignUpActivity::class.java))
                // finish() only schedules this activity's destruction, so the tracking call below
                // still runs.
                finish()

                trackPressButton(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, EventLabel.LEARN_MORE_SIGN_UP.toString())
            }
        } else {
            // GONE removes the button from layout instead of leaving empty space.
            buttonSignUp.visibility = View.GONE
        }

        val buttonGetStarted = findViewById<FontableButton>(R.id.learnMore_buttonGetStarted)
        if (UserAccountMgr.getInstance().isUserLoggedIn) {
            buttonGetStarted.setOnClickListener {
                startActivity(Intent(this, BuildQuoteDetailsActivity::class.java))
                finish()

                // Get started and sign in are tracked under LEARN_MORE with HOW_IT_WORKS; only
                // sign up uses the SIGNUP category.
                trackPressButton(ConsumerEventCategory.LEARN_MORE, ConsumerEventAction.HOW_IT_WORKS, EventLabel.LEARN_MORE_GET_STARTED.toString())
            }
        } else {
            buttonGetStarted.visibility = View.GONE
        }

        val buttonSignIn = findViewById<FontableButton>(R.id.learnMore_buttonSignIn)
        if (!UserAccountMgr.getInstance().isUserLoggedIn) {
            buttonSignIn.setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()

                trackPressButton(ConsumerEventCategory.LEARN_MORE, ConsumerEventAction.HOW_IT_WORKS, EventLabel.LEARN_MORE_SIGN_IN.toString())
            }
        } else {
            buttonSignIn.visibility = View.GONE
        }

        val imageViewClose = findViewById<ImageView>(R.id.learnMore_imageViewClose)
        // Close finishes without starting another activity, returning to whatever is below it on
        // the back stack.
        imageViewClose.setOnClickListener {
            finish()

            trackPressButton(ConsumerEventCategory.LEARN_MORE, ConsumerEventAction.HOW_IT_WORKS, EventLabel.LEARN_MORE_CLOSE.toString())
        }
    }

    /**
     * This runs on every pause, so the transition is applied on any departure, including the
     * finish() calls in the click handlers.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_slide_out_to_bottom)
    }
}
