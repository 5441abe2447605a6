/*
 * Pairs a ticket URI with its lifetime in seconds, with Lombok-generated accessors.
 */
package com.selbelor.modules.justauth.vo;

import lombok.Data;

@Data
public class TicketVO {

    private String ticketUri;

    private Integer expireSeconds;
}
