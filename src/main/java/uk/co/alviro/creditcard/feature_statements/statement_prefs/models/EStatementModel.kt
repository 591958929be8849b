/*
 * Holds the observable state of a statement preference form: a digital checkbox flag, a physical
 * checkbox flag, a button-enabled flag and a loading flag. Each flag is backed by a
 * BindableProperty keyed to a StatementPropertyIds entry, so binding layouts can observe it.
 * applyState maps a State value onto all four flags at once and records that State. The flags can
 * also be set one by one through their public setters, which leaves state as it was.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs.models

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.feature_statements.StatementPropertyIds

/**
 * A Data Binding Model holding two check boxes, one button and a loading flag in a basic and reusable
 * component that can be leveraged instead of relying on plain views
 */
class EStatementModel(
    _selectDigitalStatement: Boolean = false,
    _selectPhysicalStatement: Boolean = false,
    _buttonEnabled: Boolean = false,
    _isLoading: Boolean = false,
    _state: State = State.NONE
) : BaseObservable() {
    /**
     * Written only by applyState, so setting a flag directly does not change it.
     */
    var state: State = _state
        private set

    private val checkboxDigitalStatementField = BindableProperty(propertyId = StatementPropertyIds.digitalStatement,
        _selectDigitalStatement)
    private val checkboxPhysicalStatementField = BindableProperty(propertyId = StatementPropertyIds.physicalStatement,
        _selectPhysicalStatement)

    private val mainButtonStatementsField = BindableProperty(propertyId = StatementPropertyIds.buttonEnabled, _buttonEnabled)
    private val isLoadingStatementsField = BindableProperty(propertyId = StatementPropertyIds.loading, _isLoading)

    var checkboxDigitalStatement: Boolean by checkboxDigitalStatementField
    var checkboxPhysicalStatement: Boolean by checkboxPhysicalStatementField

    var mainButtonStatements: Boolean by mainButtonStatementsField
    var isLoadingStatements: Boolean by isLoadingStatementsField

    /**
     * Sets every flag from the given state: only PAPER and DIGITAL enable the button, each ticking
     * its own checkbox, and only LOADING raises the loading flag; for example
     * applyState(State.PAPER) gives digital false, physical true, button true and loading false.
     */
    fun applyState(state: State) {
        this.state = state
        when (state) {
            State.LOADING -> {
                checkboxDigitalStatement = false
                checkboxPhysicalStatement = false
                mainButtonStatements = false
                isLoadingStatements = true
            }
            // EMPTY and NONE share one branch, so both clear all four flags.
            State.EMPTY, State.NONE -> {
                checkboxDigitalStatement = false
                checkboxPhysicalStatement = false
                mainButtonStatements = false
                isLoadingStatements = false
            }
            State.PAPER -> {
                checkboxDigitalStatement = false
                checkboxPhysicalStatement = true
                mainButtonStatements = true
                isLoadingStatements = false
            }
            State.DIGITAL -> {
                checkboxDigitalStatement = true
                checkboxPhysicalStatement = false
                mainButtonStatements = true
                isLoadingStatements = false
            }
        }

    }

    enum class State {
        NONE,
        LOADING,
        EMPTY,
        PAPER,
        DIGITAL
    }
}
