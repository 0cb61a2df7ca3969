package com.brinofen.ipos2.interf;

import java.io.Serializable;

/**
 * Receives the cashier's result text (ResultManager.getResult()) when a payment ends. Travels in
 * the start intent's extras, so it is Serializable like PayCallback.
 */
public interface PayResultCallback extends Serializable {

    void payResult(String result);
}
