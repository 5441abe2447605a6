package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Action;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.compress.utils.Lists;

/**   
 * @Description: 签署方VO
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class ElsEsignV3SignersVO extends ElsEsignV3Signers{

    /**签署方向对应的签署动作*/
    private List<ElsEsignV3Action> signersActions = Lists.newArrayList();
}
