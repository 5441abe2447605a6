package com.selbelor.akka;

import akka.actor.Extension;

/**
 * Akka扩展：每个ActorSystem持有一份，由 {@link SpringExtProvider} 创建。
 */
public class SpringExtension implements Extension {
}
