/*
 * Workstation configuration entity plus a selected flag, which the account service checks against
 * "1" to decide which entries to store.
 */
package com.selbelor.modules.todo.vo;

import com.selbelor.modules.todo.entity.WorkstationConfig;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(name = "工作台配置", description = "工作台配置")
public class WorkstationConfigVO extends WorkstationConfig {

	private static final long serialVersionUID = 1L;

	/**是否选中;1:选中;0:未选中*/
    @Schema(description = "是否选中;1:选中;0:未选中")
    private String selected;

}
