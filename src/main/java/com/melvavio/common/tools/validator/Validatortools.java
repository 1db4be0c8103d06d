/*
 * Checks a bean against its Bean Validation constraints and throws BusiValidateException for the
 * first violation found.
 */
package com.melvavio.common.tools.validator;

import com.melvavio.bussiness.system.entity.AppCode;
import com.melvavio.common.Exception.BusiValidateException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 校验bean的必填以及格式正确性校验
 */
public class Validatortools {
    private static final Logger logger = LoggerFactory.getLogger(Validatortools.class);

    public static void validatorBean(Object javaBean) throws BusiValidateException {
        // A new factory is built on every call.
        ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
        Validator validator = validatorFactory.getValidator();
        Set<ConstraintViolation<Object>> violationSet = validator.validate(javaBean);
        if(violationSet.size() != 0){
            // The violations come in a Set with no defined order, so when there are several, which
            // message is reported can vary.
            ConstraintViolation<Object> constraintViolation = violationSet.iterator().next();
            String errorMessage = constraintViolation.getMessage();
            // A message that still contains a brace is taken as an unresolved template and
            // replaced by the AppCode.com_validate_fail code.
            if(errorMessage.contains("{")){
            	logger.warn("validatorBean error, errorMessage:{}",AppCode.com_validate_fail);
                throw new BusiValidateException(AppCode.com_validate_fail);
            }
            logger.warn("validatorBean error, errorMessage:{}",errorMessage);
            throw new BusiValidateException(errorMessage);
        }
    }
}
