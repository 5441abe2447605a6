package com.selbelor.modules.project.vo;

import com.selbelor.modules.project.entity.BpServerFeesHead;
import com.selbelor.modules.project.entity.BpServerFeesItem;
import lombok.Data;

import java.util.List;

/**
 * @功能描述:维保/服务费用包含明细关系到前端的展示
 *
 */
@Data
public class BpServerFeesHeadVO extends BpServerFeesHead {

    //维保/服务费用明细
    private List<BpServerFeesItem> bpServerFeesItemList;

}
