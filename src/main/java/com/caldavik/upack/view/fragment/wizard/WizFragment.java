/*
 * Lets the wizard host ask a step page whether it may advance.
 */
package com.caldavik.upack.view.fragment.wizard;

interface WizFragment {

    boolean checkNext(boolean isFromAlert);
}
