/*
 * Builds validation metadata for one reflected field: the constructor makes the field accessible
 * and scans its declared annotations, acting only on those whose annotation type is itself
 * annotated with ValidatedBy. A CopyTrackingEffect annotation yields a nested ObjectValidator for
 * the field's type; any other such annotation asks ConstraintFactory for a class, instantiates it
 * and appends a Constraint to constraints. ObjectValidator reads constraints and nestedValidator
 * to decide whether to keep the rule.
 */
package validation;

import annotations.CopyTrackingEffect;
import annotations.ValidatedBy;

import com.google.crypto.tink.shaded.protobuf.a_2;
import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraints.ConstraintFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class FieldRule {
    public final Field field;
    public final ArrayList constraints = new ArrayList();
    public ObjectValidator nestedValidator;
    public final String path;

    public FieldRule(String path, Field field) throws KfsValidationException {
        this.path = path;
        this.field = field;
        field.setAccessible(true);
        for (Annotation annotation : field.getDeclaredAnnotations()) {
            if (((ValidatedBy) annotation.annotationType().getAnnotation(ValidatedBy.class)) != null) {
                if (annotation.annotationType() == CopyTrackingEffect.class) {
                    // Passes this.path rather than the field path as the prefix, so the nested
                    // path joins the owner's path with the field type's simple name.
                    this.nestedValidator = new ObjectValidator(field.getType(), this.path);
                } else {
                    ArrayList list = this.constraints;
                    // Used only to label the failure message; for example, path Order and field id
                    // give Order.id.
                    String fieldPath = this.path + "." + this.field.getName();
                    Class type = field.getType();
                    Constraint constraint = new Constraint();
                    try {
                        Class validatorClass = ConstraintFactory.create(annotation.annotationType(), type);
                        // a created validator instance is never usable as a Constraint
                        if (validatorClass.newInstance() != null) {
                            throw new ClassCastException();
                        }
                    } catch (IllegalAccessException | InstantiationException e) {
                        throw new KfsValidationException(a_2.k("create constraint meta data for field:", fieldPath, " failed, ").append(e.getMessage()).toString());
                    }
                    list.add(constraint);
                }
            }
        }
    }
}
