/*
 * Hands the system a BirthdayWidgetFactory that builds the rows of the list widget.
 */
package ru.ixmevia.birthdays.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.contacts.list.BirthdayWidgetFactory;

/**
 * Класс нужен для биндинга адаптера и списка-виджета.
 */
public class Service_Widget_4x1_ListView extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The intent is not read, so every bound list gets the same kind of factory, built on the
        // application context.
        return new BirthdayWidgetFactory(getApplicationContext());
    }
}
