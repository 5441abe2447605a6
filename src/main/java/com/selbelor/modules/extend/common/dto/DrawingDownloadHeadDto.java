package com.selbelor.modules.extend.common.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by DrawingDownloadHeadRpcService.
 */
@Data
public class DrawingDownloadHeadDto implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
