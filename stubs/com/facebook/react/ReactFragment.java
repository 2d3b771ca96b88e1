/*
 * Stand-in for React Native's com.facebook.react.ReactFragment (React Native is a JavaScript host
 * whose bridge needs native libraries that cannot load on this JVM). A Fragment for one component:
 * its view starts the component through the app's ReactNativeHost (creating the React context
 * and native modules on first use) and shows the component name and launch options in a plain
 * TextView.
 */
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {

    protected static final String ARG_COMPONENT_NAME = "arg_component_name";
    protected static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";

    public ReactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        ReactRootView rootView = new ReactRootView(getContext());
        ReactNativeHost host = ((ReactApplication) requireActivity().getApplication()).getReactNativeHost();
        rootView.startReactApplication(host.getReactInstanceManager(),
                args.getString(ARG_COMPONENT_NAME), args.getBundle(ARG_LAUNCH_OPTIONS));
        return rootView;
    }

    public static class Builder {
        private String mComponentName;
        private Bundle mLaunchOptions;

        public Builder setComponentName(String componentName) {
            mComponentName = componentName;
            return this;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            mLaunchOptions = launchOptions;
            return this;
        }

        public ReactFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_COMPONENT_NAME, mComponentName);
            args.putBundle(ARG_LAUNCH_OPTIONS, mLaunchOptions);
            ReactFragment fragment = new ReactFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
