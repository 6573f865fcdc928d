/*
 * Lets subclasses run onAction either on the calling thread through run, or on a fresh thread for
 * each execute call.
 */
package com.caldavik.upack.domain.action;

public abstract class BaseAction implements Runnable {

    @Override
    public void run() {
        onAction();
    }

    public void execute() {
        new Thread(this).start();
    }

    protected abstract void onAction();

}
