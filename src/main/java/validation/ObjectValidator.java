/*
 * Validates an object graph by reflection: the constructor builds a dotted path from the optional
 * prefix and the class's simple name, then walks the class hierarchy keeping a FieldRule for each
 * declared field that has constraints or a nested validator. validate reads each kept field from
 * the given object and, where a nested validator exists, recurses into the field's value. A null
 * object at any level is accepted without checks, and reflection access errors surface as
 * KfsValidationException.
 */
package validation;

import common.Utils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import app.common.MessageBuilder;

public final class ObjectValidator {
    public final String path;

    public final ArrayList fieldValidators = new ArrayList();

    public ObjectValidator(Class cls, String prefix) throws KfsValidationException {
        // A null prefix gives just the simple name, for example Order.
        this.path = prefix != null ? Utils.startBuilder(prefix, ".").append(cls.getSimpleName()).toString() : cls.getSimpleName();
        collectFields(cls);
    }

    /**
     * Recurses into the superclass first, so inherited fields are listed before the subclass's
     * own; recursion stops when getSuperclass returns null above Object.
     */
    public final void collectFields(Class cls) throws KfsValidationException {
        if (cls != null) {
            collectFields(cls.getSuperclass());
            for (Field field : cls.getDeclaredFields()) {
                FieldRule fieldRule = new FieldRule(this.path, field);
                // Fields with neither constraints nor a nested validator are dropped, so validate
                // visits only fields that need work.
                if (fieldRule.constraints.size() > 0 || fieldRule.nestedValidator != null) {
                    this.fieldValidators.add(fieldRule);
                }
            }
        }
    }

    public final void validate(Object obj) throws KfsValidationException {
        if (obj != null) {
            Iterator it = this.fieldValidators.iterator();
            while (it.hasNext()) {
                FieldRule fieldRule = (FieldRule) it.next();
                ArrayList constraints = fieldRule.constraints;
                ObjectValidator nestedValidator = fieldRule.nestedValidator;
                if (constraints.size() > 0 || nestedValidator != null) {
                    try {
                        // Reads through the access opened by FieldRule's setAccessible call, so
                        // private fields are read as well.
                        Object value = fieldRule.field.get(obj);
                        Iterator it2 = fieldRule.constraints.iterator();
                        while (it2.hasNext()) {
                            ((Constraint) it2.next()).getClass();
                        }
                        if (nestedValidator != null) {
                            // A null field value makes the nested call return at once, so it is
                            // not checked further.
                            nestedValidator.validate(value);
                        }
                    } catch (IllegalAccessException e) {
                        throw new KfsValidationException(MessageBuilder.start("field validate failed:").append(e.getMessage()).toString());
                    }
                }
            }
        }
    }
}
