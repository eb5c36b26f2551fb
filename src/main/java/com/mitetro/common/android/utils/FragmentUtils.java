/*
 * Wraps fragment transactions for putting a fragment into a container or taking it out. Each
 * replace overload first stores the container id and back-stack flag in the fragment's own
 * argument Bundle through putArgs, then starts a new transaction and passes it to operate. Operate
 * reads those two values back, applies the replace or remove, pushes onto the back stack if asked,
 * and commits. The Bundle is what carries the values between the two steps, so any replace must go
 * through putArgs first.
 */
package com.mitetro.common.android.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mitetro.common.android.R;

public class FragmentUtils {

    /**
     * Keys written into the fragment's arguments; a caller value stored under the same key is
     * overwritten.
     */
    private static final String ARG_ID = "arg_id";
    private static final String ARG_IS_ADD_STACK = "arg_is_add_stack";

    private static final int TYPE_REPLACE = 1;
    private static final int TYPE_REMOVE = 2;

    /**
     * Reuses the fragment's existing Bundle when there is one, so arguments the caller already set
     * survive alongside the two added entries.
     */
    private static void putArgs(Fragment fragment, Args args) {

        Bundle bundle = fragment.getArguments();

        if (bundle == null)
            bundle = new Bundle();

        bundle.putInt(ARG_ID, args.id);
        bundle.putBoolean(ARG_IS_ADD_STACK, args.isAddToStack);

        fragment.setArguments(bundle);
    }

    private static class Args {
        private final int id;
        private final boolean isAddToStack;

        Args(int id, boolean isAddToStack) {
            this.id = id;
            this.isAddToStack = isAddToStack;
        }
    }

    public static void replace(FragmentManager fragmentManager, int id, Fragment fragment) {
        replace(fragmentManager, id, fragment, false);
    }

    /**
     * Skips putArgs because a remove needs no container id or back-stack flag, and passes a null
     * tag.
     */
    public static void remove(FragmentManager fragmentManager, Fragment fragment) {
        operate(TYPE_REMOVE, fragmentManager.beginTransaction(), fragment, null);
    }

    public static void replace(FragmentManager fragmentManager, int id, Fragment fragment, boolean isAddToStack) {

        putArgs(fragment, new Args(id, isAddToStack));

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        operate(TYPE_REPLACE, fragmentTransaction, fragment, null);
    }

    public static void replace(FragmentManager fragmentManager, int id, Fragment fragment, String tag, boolean isAddToStack) {

        putArgs(fragment, new Args(id, isAddToStack));

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        operate(TYPE_REPLACE, fragmentTransaction, fragment, tag);
    }

    public static void replace(FragmentManager fragmentManager, int id, Fragment fragment, boolean isAddToStack, boolean withAnimation) {

        putArgs(fragment, new Args(id, isAddToStack));

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The four animations are enter, exit, pop-enter and pop-exit: going forward slides in
        // from the right, and popping back reverses the direction.
        if (withAnimation)
            fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_from_right,
                    R.anim.anim_slide_out_to_left,
                    R.anim.anim_slide_in_from_left,
                    R.anim.anim_slide_out_to_right);

        operate(TYPE_REPLACE, fragmentTransaction, fragment, null);
    }

    /**
     * For TYPE_REPLACE the fragment must already carry arguments from putArgs; with none,
     * getArguments returns null and reading the id fails. A type matching no case still commits an
     * empty transaction.
     */
    private static void operate(int type, FragmentTransaction fragmentTransaction, Fragment fragment, String tag) {

        switch (type) {
            case TYPE_REPLACE:
                Bundle bundle = fragment.getArguments();
                int id = bundle.getInt(ARG_ID);
                fragmentTransaction.replace(id, fragment, tag);
                boolean isAddStack = bundle.getBoolean(ARG_IS_ADD_STACK);
                if (isAddStack)
                    fragmentTransaction.addToBackStack(fragment.getClass().getName());
                break;
            case TYPE_REMOVE:
                fragmentTransaction.remove(fragment);
                break;
        }

        // Commits even after the host's state has been saved, so this transaction can be lost if
        // the state is later restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

}
