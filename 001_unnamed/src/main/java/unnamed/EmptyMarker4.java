package unnamed;

// CHECKSTYLE:OFF
// CHECKSTYLE:ON
class EmptyMarker4 {

}
