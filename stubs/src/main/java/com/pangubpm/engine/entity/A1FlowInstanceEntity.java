package com.pangubpm.engine.entity;

import java.io.Serializable;

/**
 * Stand-in for the flow instance of the pangubpm workflow engine, which no registry serves; the
 * code only hands it on.
 */
public class A1FlowInstanceEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
