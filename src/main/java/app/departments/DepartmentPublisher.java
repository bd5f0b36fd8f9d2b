/*
 * Pushes a department to a PublishSubject, wrapped in an OptionalValue and paired with its
 * clickable flag.
 */
package app.departments;

import kotlin.Pair;

import io.reactivex.rxjava3.subjects.PublishSubject;

import ru.lanlalix.features.departments.list.DepartmentModel;

import option.OptionalValue;

public final class DepartmentPublisher {

    /**
     * A PublishSubject delivers only to current subscribers and does not replay earlier items to
     * new ones.
     */
    public final PublishSubject departmentSubject = PublishSubject.create();

    public final void publishDepartment(DepartmentModel department, boolean isClickable) {
        OptionalValue model = new OptionalValue(department);
        Pair pair = new Pair(model, isClickable);
        departmentSubject.onNext(pair);
    }
}
