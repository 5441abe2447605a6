package com.pangubpm.engine.vo;

import java.io.Serializable;

/**
 * Stand-in for the notification (informed) request of the pangubpm workflow engine, which no
 * registry serves; the code only hands it on.
 */
public class InformedVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
