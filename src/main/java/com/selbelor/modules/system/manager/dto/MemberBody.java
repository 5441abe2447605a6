package com.selbelor.modules.system.manager.dto;

import java.util.List;

import lombok.Data;

/**
 * 人员数据接口应答中的数据部分
 */
@Data
public class MemberBody {

    /** 人员列表 */
    private List<MemberEntity> result;

    /** 总条数 */
    private Long total;
}
