/*
 * Holds one Spring service method with an empty body, so calling length5 has an effect only
 * through its @SrmValidated and @Valid annotations.
 */
package com.selbelor.modules.org.controller;

import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.modules.org.vo.SrmLengthTestDto;

import javax.validation.Valid;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SrmLentghTextService {

    @SrmValidated
    public void length5(@Valid List<SrmLengthTestDto> dto) {

    }


}
