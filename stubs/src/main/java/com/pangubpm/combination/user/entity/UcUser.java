package com.pangubpm.combination.user.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the user of the pangubpm workflow engine, which no registry serves: the members
 * that the code reads.
 */
@Data
public class UcUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String account;
}
