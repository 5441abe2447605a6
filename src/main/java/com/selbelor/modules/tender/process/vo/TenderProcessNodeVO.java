/*
 * Extends the tender process node entity with a checkState string; Lombok adds accessors, a
 * toString including superclass fields, a no-argument constructor and one taking checkState.
 */
package com.selbelor.modules.tender.process.vo;

import com.selbelor.modules.tender.process.entity.TenderProcessNode;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 招标流程节点视图对象
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TenderProcessNodeVO  extends TenderProcessNode {
    private String checkState;

}
