// Stand-in for the interface of the same name in the EMPS server, which can't be had here.
// XmlToObjectsProjekte implements it and uses none of its constants, so it stays empty.
package de.archimedon.emps.server.dataModel.xml.vorlage.interfaces;

public interface XmlVorlageTagAttributeNameConstants {
}
