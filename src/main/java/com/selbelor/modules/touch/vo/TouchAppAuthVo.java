/*
 * Adds one authTypeArr string to the auth entity, with Lombok-generated accessors.
 */
package com.selbelor.modules.touch.vo;

import com.selbelor.modules.touch.entity.TouchAppAuth;
import lombok.Data;

@Data
public class TouchAppAuthVo extends TouchAppAuth{

    private String authTypeArr;



}
