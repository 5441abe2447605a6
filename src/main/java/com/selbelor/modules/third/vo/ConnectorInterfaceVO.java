/*
 * Extends the connector interface entity with a list of its field mappings, so one object carries
 * an interface and its mappings together; Lombok generates accessors, both constructors and a
 * toString that includes the parent's fields.
 */
package com.selbelor.modules.third.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.entity.ConnectorInterface;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ConnectorInterfaceVO extends ConnectorInterface {

    @SrmObjGroupMsg(templateGroupName = "", templateGroupI18Key = "")
    private List<ConnectorFieldMapping> connectorFieldMappingList;

}
