package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）自动发起签署任务的请求
 */
@Data
public class SypmTaskAutoLaunchDTO {
    /**
     * Carries the whole purchase-side sign task entity under the key task.
     */
    private FadadaSignTaskPurchase task;
}
