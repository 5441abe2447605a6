package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大（SYPM 接口平台）按任务id自动签署的请求
 */
@Data
public class SypmAutoTaskByIdDTO {
    /**
     * Carries only the task id and corpOpenId. Any field left unset stays null.
     */
    private String taskId;
    private String corpOpenId;
}
