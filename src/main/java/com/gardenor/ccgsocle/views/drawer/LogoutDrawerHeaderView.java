/*
 * Shows the drawer header for a signed-out user: it inflates its layout into this view and sends
 * its two buttons to the login and signup screens. Each screen is started from the view's own
 * context when the button is tapped.
 */
package com.gardenor.ccgsocle.views.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.authentication.SignupActivity;
import com.gardenor.ccgsocle.views.base.CustomLayout;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public class LogoutDrawerHeaderView extends CustomLayout {

    public LogoutDrawerHeaderView(Context context) {
        super(context);
    }

    public LogoutDrawerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoutDrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // The layout must be inflated before the findViewById calls, because both buttons come
        // from it; a layout without either id would leave a null button and fail at
        // setOnClickListener.
        FrameLayout.inflate(getContext(), R.layout.view_drawer_header_logout, this);
        final RoundedButton signupButton = findViewById(R.id.signup_button);
        RoundedButton loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is read at click time, so the screen opens from whatever context
                // hosts the header at that moment.
                LoginActivity.openMe(getContext());
            }
        });
        signupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SignupActivity.openMe(getContext());
            }
        });
    }
}
