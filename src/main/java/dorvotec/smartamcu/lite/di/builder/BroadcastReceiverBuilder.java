/*
 * Lists InternetReceiver, through one package-private abstract method, as the only receiver this
 * builder covers.
 */
package dorvotec.smartamcu.lite.di.builder;

import dorvotec.smartamcu.lite.receiver.InternetReceiver;

abstract public class BroadcastReceiverBuilder {
    abstract InternetReceiver bindInternetReceiver();
}
