package app.sections.dialog
