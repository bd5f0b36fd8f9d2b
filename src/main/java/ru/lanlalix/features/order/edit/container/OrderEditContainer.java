/*
 * Empty final class with no fields, methods or behavior at all.
 */
package ru.lanlalix.features.order.edit.container;

public final class OrderEditContainer {
}
