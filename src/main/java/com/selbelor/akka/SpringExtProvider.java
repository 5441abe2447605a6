/*
 * Registers an Akka extension id with one shared static instance; for each actor system that asks
 * for the extension, createExtension supplies a new SpringExtension.
 */
package com.selbelor.akka;

import akka.actor.AbstractExtensionId;
import akka.actor.ExtendedActorSystem;

public class SpringExtProvider extends AbstractExtensionId<SpringExtension> {

    private static SpringExtProvider provider = new SpringExtProvider();

    public static SpringExtProvider getInstance(){
        return provider;
    }

    @Override
    public SpringExtension createExtension(ExtendedActorSystem extendedActorSystem) {
        return new SpringExtension();
    }

}
