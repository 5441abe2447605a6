/*
 * Wraps a single log id string in its own object.
 */
package com.selbelor.modules.mongolog.vo;

import lombok.Data;

@Data
public class LogInfoId {
    private String logInfoId;
}
