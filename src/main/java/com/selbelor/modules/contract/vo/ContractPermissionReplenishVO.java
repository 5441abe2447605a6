/*
 * Permission replenish DTO that also carries a list of DTOs of its own parent type, so one object
 * holds an entry plus many more.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.permission.dto.ElsPermissionReplenishDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 合同权限补充VO类
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ContractPermissionReplenishVO extends ElsPermissionReplenishDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Package-private, yet Lombok still generates public accessors; it is the only parameter of
     * the all-args constructor.
     */
    List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOList;

}
